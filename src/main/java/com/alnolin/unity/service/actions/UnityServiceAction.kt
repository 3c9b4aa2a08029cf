/*
 * Common contract for service actions run against an Android Context.
 */
package com.alnolin.unity.service.actions

import android.content.Context

interface UnityServiceAction {
    fun execute(context: Context)
}
