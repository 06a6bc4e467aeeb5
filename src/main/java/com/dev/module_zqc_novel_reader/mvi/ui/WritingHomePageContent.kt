/*
 * Lays out the writing home screen as a composable that callers run by invoking an instance with
 * the scaffold padding. A stretched background image comes first, then a column holding a banner
 * of four action buttons and a tabbed centre area showing books and check-in records. Delete
 * requests from either list write the item id into the shared deleteId state, then ask the view
 * model to show a dialog typed for that list.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import com.dev.module_zqc_novel_reader.R
import com.dev.module_zqc_novel_reader.mvi.model.DialogType
import com.dev.module_zqc_novel_reader.mvi.vm.WritingViewModel
import com.dev.module_zqc_novel_reader.room.entity.CheckInInfoWithAccumulated
import com.dev.module_zqc_novel_reader.room.entity.WritingBook

/**
 * Holds the callbacks and state supplied by the caller; invoke reads the two State lists' values,
 * so a change to either list triggers recomposition.
 */
internal class WritingHomePageContent (
    val onWritingNovel: () -> Unit,
    val onClockIn: () -> Unit,
    val onInspiration: () -> Unit,
    val onNews: () -> Unit,
    val selectedTabIndex: MutableIntState,
    val onReadClick: (WritingBook) -> Unit,
    val onCheckInClicked: (Int) -> Unit,
    val writingViewModel: WritingViewModel,
    val allWriting: State<List<WritingBook>>,
    val allCheckInInfo: State<List<CheckInInfoWithAccumulated>>,
    val deleteId :MutableIntState
){
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // FillBounds stretches the image to the full size, ignoring its aspect ratio; innerPadding
        // is not applied here.
        Image(
            painter = painterResource(id = R.mipmap.a_jilu_ban_1),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        // Only this column takes innerPadding, and SpaceEvenly shares the spare height equally
        // around the banner and centre content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start
        ) {
            BannerWithButton(
                onWritingNovel = onWritingNovel,
                onClockIn = onClockIn,
                onInspiration = onInspiration,
                onNews = onNews
            )

            // Both delete handlers share one deleteId, so the DialogType passed next is what tells
            // which list the id belongs to.
            CenterContent(
                writingBooks = allWriting.value,
                checkInInfos = allCheckInInfo.value,
                tabState = selectedTabIndex,
                onReadClick = { onReadClick(it) },
                onCheckInClicked = { onCheckInClicked(it) },
                onDeleteClick = {
                    deleteId.intValue = it
                    writingViewModel.showDialog(DialogType.WRITING)
                },
                onDeleteCheckInClick = {
                    deleteId.intValue = it
                    writingViewModel.showDialog(DialogType.CHECK_IN)
                }
            )
        }
    }

}
