package com.dorvevo.module_videoedit_tools.entity

/** A film of the film data: its index there, its name and its picture's address. */
data class HpYsJsListEntity(val position: Int, val title: String, val imgUrl: String)
