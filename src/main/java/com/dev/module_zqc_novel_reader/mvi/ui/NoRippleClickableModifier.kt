/*
 * Builds, during composition, a Modifier that makes an element clickable with no visual
 * indication; each click runs an AddBookClickAction over the same callback, tab index state and
 * tab value.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Click modifier without ripple indication that triggers the add-book action.
 */
class NoRippleClickableModifier(
    private val onAddBook: (Int, String) -> Unit,
    private val selectedTabIndex: MutableIntState,
    private val tabValue: String
) : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        // Remembered so that one interaction source survives recompositions at this call site.
        val interactionSource = remember {
            MutableInteractionSource()
        }
        // Using then keeps the caller's modifier first in the chain.
        return modifier.then(
            Modifier.clickable(interactionSource = interactionSource, indication = null, onClick = AddBookClickAction(
                onAddBook,
                selectedTabIndex,
                tabValue
            )
        ))
    }
}
