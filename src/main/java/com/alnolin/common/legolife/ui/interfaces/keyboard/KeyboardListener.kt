/*
 * Contract between the keyboard and its host for showing, dismissing, switching tabs and handling
 * back presses. It answers visibility and emoji-selection queries and delivers close or backspace
 * events as singleton objects.
 */
package com.alnolin.common.legolife.ui.interfaces.keyboard

interface KeyboardListener {
    fun onShow()
    fun onDismiss()
    fun onEvent(event: KeyboardListenerEvent)
    fun selectTab(selectedTab: Int)
    fun onBackPressed()
    fun isKeyboardVisible(): Boolean
    fun isEmojiSelected(): Boolean
    sealed class KeyboardListenerEvent {
        object KeyboardCloseEvent : KeyboardListenerEvent()
        object KeyboardBackspaceEvent : KeyboardListenerEvent()
    }
}
