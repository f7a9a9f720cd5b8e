// Stand-in for the maker's SDK (bafenyilib): which prompt the SDK asks the app to show.
package com.bafenyi.zh.bafenyilib.util.Enum;

public enum ShowActiveWindowType {
    ShowActiveWindowTypeNone, ShowActiveWindowTypeScore, ShowActiveWindowTypeShare
}
