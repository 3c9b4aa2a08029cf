/*
 * Holds one DeletedLocalSource and exposes it through a read-only property.
 */
package album.upload

import app.local.DeletedLocalSource

class DeletedLocalSourceHolder(val deletedLocalSource: DeletedLocalSource)
