// Stand-in for the maker's SDK (bafenyilib): the pages BFYMethod.openUrl opens.
package com.bafenyi.zh.bafenyilib.util.Enum;

public enum UrlType {
    UrlTypeMoreApp, UrlTypeUserAgreement, UrlTypePrivacy, UrlTypeFeedBack
}
