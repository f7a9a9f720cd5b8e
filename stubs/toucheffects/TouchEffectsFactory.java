// Stand-in for the TouchEffects library's LayoutInflater.Factory2. It adds no effect and leaves
// inflation as usual: views are made by the AppCompatActivity's delegate (so AppCompat
// widgets and themes still apply), or by the inflater itself when no such activity is found.
package toucheffects;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class TouchEffectsFactory implements LayoutInflater.Factory2 {
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        Context c = context;
        while (!(c instanceof AppCompatActivity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof AppCompatActivity ? ((AppCompatActivity) c).getDelegate().createView(parent, name, context, attrs) : null;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return onCreateView(null, name, context, attrs);
    }
}
