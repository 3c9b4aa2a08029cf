/*
 * Holds one WorkSpecId; as a plain class, wrappers compare by identity.
 */
package app.work2

import app.model.WorkSpecId

class WorkSpecWrapper constructor(
	val workSpec: WorkSpecId,
)
