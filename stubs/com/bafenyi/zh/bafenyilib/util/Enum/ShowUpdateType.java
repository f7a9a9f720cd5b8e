// Stand-in for the maker's SDK (bafenyilib): the answer of its update check.
package com.bafenyi.zh.bafenyilib.util.Enum;

public enum ShowUpdateType {
    ShowUpdateTypeNone, ShowUpdateTypeUpdate, ShowUpdateTypeForceUpdate
}
