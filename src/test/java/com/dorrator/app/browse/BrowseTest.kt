package com.dorrator.app.browse

import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.dorrator.app.R
import com.dorrator.app.home.view.adapter.ListRowSection
import com.dorrator.app.home.view.adapter.ListRowSectionBasedOnFavorite
import com.dorrator.app.home.view.adapter.ListRowSectionMedia
import com.dorrator.app.home.view.adapter.ListRowSectionProduct
import com.dorrator.app.home.view.adapter.ViewHolderViewType
import com.dorrator.app.home.viewmodel.HomeViewModel
import com.dorrator.app.media.viewmodel.MediaListViewModel
import com.dorrator.app.media.viewmodel.MediaListViewModel.MediaView
import com.dorrator.sdk.IVSDK
import com.dorrator.sdk.PlatformTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BrowseTest {

    @Before
    fun setUp() {
        PlatformTestSupport.initSdk()
        PlatformTestSupport.logIn("ana@example.com", "secret1", 101)
    }

    @After
    fun tearDown() = PlatformTestSupport.logOut()

    @Test
    fun categories_listsTheServersCategories() {
        val root = open(R.id.categoriesFragment)
        waitFor { texts(root).containsAll(listOf("Strength", "Mind and Body")) }
    }

    @Test
    fun filter_showsGroupsFromTheServer_andTheChosenFilterNarrowsTheList() {
        val root = open(R.id.filterFragment)
        waitFor { texts(root).containsAll(listOf("Level", "Beginner", "Length", "Under 20 minutes")) }
        val filter = IVSDK.filterRepository
        filter.selectedFilters = listOf(runBlockingGroups().first { it.title == "Level" }.filters!!.first { it.title == "Advanced" })
        val list = GlobalContext.get().get<MediaListViewModel>()
        var titles: List<String?>? = null
        list.getMedia(MediaView.FILTER.ordinal).observeForever { titles = it?.map { m -> m.title } }
        waitFor { titles != null }
        assertEquals(listOf("HIIT Express"), titles)
    }

    @Test
    fun home_buildsTheSeededSections_andBasedOnFavoritesHoldsRelatedProductsAndMedia() {
        val sections = homeSections { it.containsKey(ViewHolderViewType.BASED_ON_FAVORITES) && it.containsKey(ViewHolderViewType.FEATURED_PRODUCTS) }
        assertEquals(listOf("Squat Technique", "Morning Yoga", "HIIT Express"),
            (sections[ViewHolderViewType.FEATURED_MEDIA] as ListRowSectionMedia).media.map { it.title })
        assertEquals(listOf("Strength Basics", "Cardio Blast"),
            (sections[ViewHolderViewType.FEATURED_PRODUCTS] as ListRowSectionProduct).products.map { it.title })
        val based = sections[ViewHolderViewType.BASED_ON_FAVORITES] as ListRowSectionBasedOnFavorite
        assertEquals(setOf(10L, 11L), based.products.map { it.productId }.toSet())
        assertEquals(setOf(4L, 6L), based.media.map { it.resourceId }.toSet())
        assertTrue(sections.getValue(ViewHolderViewType.FAVORITES).shouldDisplay())
    }

    @Test
    fun home_sectionWithoutItemsIsNotShown() {
        val sections = homeSections { it.containsKey(ViewHolderViewType.RECENTLY_VIEWED) && it.containsKey(ViewHolderViewType.FEATURED_MEDIA) }
        assertFalse(sections.getValue(ViewHolderViewType.RECENTLY_VIEWED).shouldDisplay())
        assertTrue(sections.getValue(ViewHolderViewType.FEATURED_MEDIA).shouldDisplay())
    }

    private fun runBlockingGroups() = kotlinx.coroutines.runBlocking { IVSDK.filterRepository.getFilterGroups() }

    private fun homeSections(done: (Map<ViewHolderViewType, ListRowSection>) -> Boolean): Map<ViewHolderViewType, ListRowSection> {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override fun getLifecycle(): Lifecycle = registry
        }
        owner.registry.currentState = Lifecycle.State.RESUMED
        val sections = mutableMapOf<ViewHolderViewType, ListRowSection>()
        GlobalContext.get().get<HomeViewModel>().refreshAll(owner, Observer { sections[it.type] = it })
        waitFor { done(sections) }
        return sections
    }

    private fun open(destination: Int): View {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val nav = NavHostFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, nav).setPrimaryNavigationFragment(nav).commitNow()
        val graph = nav.navController.navInflater.inflate(R.navigation.nav_graph)
        graph.startDestination = destination
        nav.navController.graph = graph
        shadowOf(getMainLooper()).idle()
        return nav.requireView()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(check())
    }
}
