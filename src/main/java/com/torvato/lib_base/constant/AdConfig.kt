/*
 * A single global switch, IS_SHOW_AD_ID, off by default.
 */
package com.torvato.lib_base.constant

object AdConfig {
    @JvmField var IS_SHOW_AD_ID = false
}
