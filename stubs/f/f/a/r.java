// Stand-in for the download library's internals (f.f.a.r): r.j.e is its debug-log flag.
package f.f.a;

public class r {
    public static final r j = new r();

    public boolean e = false;
}
