// Stand-in for the maker's SDK (bafenyilib): answers of its requests.
package com.bafenyi.zh.bafenyilib.request;

import java.util.ArrayList;

public class BFYRequestListener {
    public interface getMoreAppPicResult {
        void onResult(boolean success, ArrayList<String> pics);
    }
}
