/*
 * Click callback for a popular-creation row: fetches the item via getItemAt with the holder's d(),
 * casts it to UiModel.PopularCreation and passes its data to onItemClickListener.
 */
package notification.ui

import kotlin.jvm.internal.Lambda

class PopularCreationClick(private val adapter: NotificationsAdapter, private val item: NotificationsAdapter.NotificationViewHolder.PopularCreationViewHolder) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        adapter.onItemClickListener.invoke((NotificationsAdapter.getItemAt(adapter, item.d()) as NotificationsAdapter.UiModel.PopularCreation).data)
    }
}
