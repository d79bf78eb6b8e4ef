/*
 * Base for bus actions; type picks which store entry changes.
 */
package com.sj.arch.redux

/**
 * 数据总线的action，表明该action的Type
 */
sealed class Action {
    var type: String = "DefaultType"
    var handler: ItemHandler? = null
}
