/*
 * Checks that NumberOfItemsView shows the singular label for a count of one and the plural label
 * for three, using a Robolectric application context so real resources are available.
 */
package com.dorrator.app.home.view.custom

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NumberOfItemsViewTest {
    @Test
    fun countTextFollowsPlural() {
        val view = NumberOfItemsView(RuntimeEnvironment.getApplication())
        // Setting 1 and then 3 on the same view shows that the text is rebuilt on every call.
        view.setNumberOfItems(1)
        assertEquals("1 item", view.text.toString())
        view.setNumberOfItems(3)
        assertEquals("3 items", view.text.toString())
    }
}
