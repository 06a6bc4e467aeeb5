package com.dorvevo.module_videoedit_tools.entity

/** The videos of one day. */
class VideoList(val date: String, val videoItems: MutableList<VideoItem>)
