// Stand-in for XBanner's (com.stx.xhb.androidx, not served) Transformer: the page change effects it names.
package com.stx.xhb.androidx.transformers;

public enum Transformer {
    Default,
    /** The pages beside the current one are drawn smaller. */
    Scale
}
