/*
 * Posts received premoderated messages to premoderatedItems; postValue accepts calls from any
 * thread and delivers the value on the main thread.
 */
package keyboard

import app.comments3.StringPair
import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardFragmentViewModel

internal class PremoderatedMessagesLoader(private val viewModel: KeyboardFragmentViewModel) {
    fun onMessages(messages: List<StringPair>) {
        viewModel.premoderatedItems.postValue(messages)
    }
}
