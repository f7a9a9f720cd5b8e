// Stand-in for the maker's SDK (bafenyilib): the answers of BFYMethod's checks.
package com.bafenyi.zh.bafenyilib;

import com.bafenyi.zh.bafenyilib.util.Enum.ShowActiveWindowType;
import com.bafenyi.zh.bafenyilib.util.Enum.ShowUpdateType;

public class BFYMethodListener {
    public interface GetActiveWindowResult {
        void onResult(ShowActiveWindowType showActiveWindowType);
    }

    public interface GetUpdateResult {
        void onResult(ShowUpdateType showUpdateType);
    }
}
