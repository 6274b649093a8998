/*
 * Tests the products tab. It covers the order of the subscribe header, ads and products,
 * pull-to-refresh, following, what each ad link does, and the presenter's sort. Each row is read
 * back through the item its BindableLinearLayout holds, and name() turns that item into comparable
 * text. Server seeds products and ads before launch, and follow and newsletter results are checked
 * on the stored user.
 */
package com.talrezo.view.main.tabs.product

import android.app.Activity
import android.content.Intent
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.widget.EditText
import android.widget.ToggleButton
import com.talrezo.Host
import com.talrezo.Server
import com.talrezo.data.models.Advertisement
import com.talrezo.data.models.Product
import com.talrezo.talrezo.R
import com.talrezo.view.productdetail.ProductDetailActivity
import com.talrezo.view.subscriptions.SubscriptionActivity
import io.nlopez.smartadapters.views.BindableLinearLayout
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ProductListTest {
    private lateinit var main: Activity
    /**
     * Looked up again on each access.
     */
    private val list get() = main.findViewById<RecyclerView>(R.id.recyclerView_products)

    @After
    fun endProcess() = Host.endProcess()

    /** An item as the user reads it: the subscribe header, an ad by its link, a product by its name. */
    private fun name(item: Any?): String? = when (item) {
        is ProductListFragment.Header -> "header"
        is Advertisement -> "ad ${item.link}"
        is Product -> item.name
        else -> null
    }

    /**
     * Reads the item bound to each visible row, so every row must be a BindableLinearLayout.
     */
    private fun rows(): List<String?> = (0 until list.adapter!!.itemCount).map { name((Host.row(list, it) as BindableLinearLayout<*>).item) }

    private fun showsRows(vararg expected: String?) = Host.runUntil { rows() == expected.toList() }

    private fun tap(position: Int) = Host.row(list, position).performClick()

    private fun products(vararg names: String) = names.map { Server.create("Product", "name" to it, "Active" to true) }

    /**
     * Sets both the "Active" and "active" columns, with type "HOME".
     */
    private fun ad(link: String?) = Server.create("Advertisements", "type" to "HOME", "link" to link, "Active" to true, "active" to true)

    @Test
    fun listShowsHeaderAdsThenProductsAndRefreshesAndOpensProducts() {
        Server.clearAll()
        ad("share:app")
        products("Plums", "Apples")
        main = Host.launchToMain()

        // Products follow by name, so Apples comes before Plums even though it was created second.
        assertTrue(showsRows("header", "ad share:app", "Apples", "Plums"))
        assertTrue(Host.screen(Host.row(list, 2)).containsAll(listOf("[image]", "Apples")))

        products("Kiwis")
        val refresh = main.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        Host.pullToRefresh(refresh)
        // For three seconds after the pull, every task run is checked so the adapter never shows a
        // row twice while it refreshes. A list equal to its distinct() has no duplicates.
        Host.eachTask(3000) { Host.items(list).map(::name).let { assertEquals("a row twice in $it", it.distinct(), it) } }
        // The adapter's items are checked first, then the bound rows.
        assertEquals(listOf("header", "ad share:app", "Apples", "Kiwis", "Plums"), Host.items(list).map(::name))
        assertTrue(showsRows("header", "ad share:app", "Apples", "Kiwis", "Plums"))
        assertTrue(Host.runUntil { !refresh.isRefreshing })

        // Position 3 is Kiwis: header 0, ad 1, Apples 2, Kiwis 3.
        tap(3)
        val detail = Host.started()!!
        assertEquals(ProductDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("Kiwis", (detail.getSerializableExtra("product") as Product).name)
        // The header row opens SubscriptionActivity.
        tap(0)
        assertEquals(SubscriptionActivity::class.java.name, Host.started()!!.component!!.className)
    }

    @Test
    fun followingMovesAProductFirstAndIsSavedForTheUser() {
        Server.clearAll()
        // Keeps only the first id, which belongs to Plums.
        val (plums) = products("Plums", "Apples")
        main = Host.launchToMain()
        val user = Host.awaitUser()
        assertTrue(showsRows("header", "Apples", "Plums"))

        // Row 2 is Plums. Following it moves it to row 1 and stores [plumsId] as the user's
        // productList; unfollowing restores name order and empties the list.
        Host.row(list, 2).findViewById<ToggleButton>(R.id.toggleButton_follow).performClick()

        assertTrue(showsRows("header", "Plums", "Apples"))
        assertTrue(Host.runUntil { Server.user(user.objectId).optJSONArray("productList")?.toString() == JSONArray(listOf(plums)).toString() })

        Host.row(list, 1).findViewById<ToggleButton>(R.id.toggleButton_follow).performClick()

        assertTrue(showsRows("header", "Apples", "Plums"))
        assertTrue(Host.runUntil { Server.user(user.objectId).optJSONArray("productList")?.length() == 0 })
    }

    @Test
    fun adsShareOpenTheNewsletterDialogOrDoNothing() {
        Server.clearAll()
        ad("share:app")
        ad("signup")
        ad(null)
        main = Host.launchToMain()
        val user = Host.awaitUser()
        // Four rows are the header and the three ads; no products exist.
        assertTrue(Host.runUntil { rows().size == 4 })
        val byLink = rows()

        // Positions are looked up once by link, and the taps rely on them staying put.
        tap(byLink.indexOf("ad null"))
        assertNull(Host.started())
        assertNull(ShadowDialog.getLatestDialog())

        tap(byLink.indexOf("ad share:app"))
        val share = Host.started()!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The share intent's text ends with the store path for the app's package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=com.talrezo.talrezo"))

        tap(byLink.indexOf("ad signup"))
        // Looked up again after each tap because every tap opens a new dialog. Cancelling saves
        // nothing, so after the positive click the newsletter holds the email exactly once.
        fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
        fun email(dialog: AlertDialog) = Host.views(dialog.window!!.decorView).filterIsInstance<EditText>().single()
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        tap(byLink.indexOf("ad signup"))
        email(dialog()).setText("grower@example.com")
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        assertTrue(Host.runUntil { Server.user(user.objectId).optJSONArray("newsletter")?.toString() == "[\"grower@example.com\"]" })
    }

    @Test
    fun sortPutsFollowedFirstThenNamesAndNamelessLast() {
        // A nameless product still gets the id "none".
        fun product(name: String?, following: Boolean) =
                Product(name ?: "none", name, null, null, null, true, Date(), Date(), "B", 0).apply { this.following = following }
        // The presenter is built with null only to call sortProducts.
        val sorted = ProductListPresenter(null).sortProducts(listOf(product("Pears", false), product(null, false),
                product("Figs", true), product("Apples", false), product("Dates", true)))

        // Followed products come first, ordered by name, then the rest by name, and a null name
        // comes last.
        assertEquals(listOf("Dates", "Figs", "Apples", "Pears", null), sorted.map { it.name })
    }
}
