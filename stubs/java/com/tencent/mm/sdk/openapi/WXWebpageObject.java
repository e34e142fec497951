// Stand-in for com.tencent.mm.sdk.openapi.WXWebpageObject of the older WeChat open SDK, which no
// registry serves; it is the newer modelmsg.WXWebpageObject under its old name.
package com.tencent.mm.sdk.openapi;

/** Web page content (old package name). */
public class WXWebpageObject extends com.tencent.mm.sdk.modelmsg.WXWebpageObject {
}
