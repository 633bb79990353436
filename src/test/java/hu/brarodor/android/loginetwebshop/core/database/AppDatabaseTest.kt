/*
 * Each test gets a fresh in-memory database that is built in open and closed in close, so no rows
 * carry over between tests. allowMainThreadQueries lets the DAOs run directly on the test thread.
 * Users and products are compared whole with equals, so their nested lists and objects must
 * survive storage. The category tree is checked field by field.
 */
package hu.brarodor.android.loginetwebshop.core.database

import androidx.room.Room
import hu.brarodor.android.loginetwebshop.core.model.CoreAddress
import hu.brarodor.android.loginetwebshop.core.model.CoreCategoryNode
import hu.brarodor.android.loginetwebshop.core.model.CoreLoyaltyCard
import hu.brarodor.android.loginetwebshop.core.model.CorePersonalInfo
import hu.brarodor.android.loginetwebshop.core.model.CorePrice
import hu.brarodor.android.loginetwebshop.core.model.CoreProduct
import hu.brarodor.android.loginetwebshop.core.model.CoreShippingAddress
import hu.brarodor.android.loginetwebshop.core.model.CoreUser
import hu.brarodor.android.loginetwebshop.core.model.CoreVariant
import hu.brarodor.android.loginetwebshop.coreinterface.enums.SocialProviderType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Round trips through the hand-written AppDatabase_Impl and the user, product and category DAOs
 * on an in-memory database.
 */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    private lateinit var db: AppDatabase

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun close() {
        db.close()
    }

    @Test
    fun userRoundTrip() {
        val dao = db.userDao()
        val user = CoreUser(
            userId = "u1",
            providers = arrayListOf(SocialProviderType.google),
            personalInfo = CorePersonalInfo(firstName = "Anna", lastName = "Kiss", age = 30),
            deliveryAddresses = arrayListOf(CoreShippingAddress("a1", address = CoreAddress(city = "Szeged"))),
            defaultDeliveryAddressId = "a1",
            loyaltyCardInfo = CoreLoyaltyCard("1234", 50)
        )
        dao.insertUser(user)
        // Equality covers the providers, personal info, address list and loyalty card, so each one
        // must be stored and restored intact.
        assertEquals(user, dao.getUser())

        dao.updateUser(user.copy(picture = "me.png"))
        assertEquals("me.png", dao.getUser()?.picture)
        // The helpers write the changed user back with insertUser; it replaces the stored row.
        dao.insertUser(user.copy(defaultDeliveryAddressId = null))
        // Inserting the same userId again replaces the row instead of adding one, so getUser
        // returns the null default address.
        assertEquals(1, dao.getUsers().size)
        assertNull(dao.getUser()?.defaultDeliveryAddressId)

        dao.deleteAll()
        // getUser reports an empty table as null.
        assertNull(dao.getUser())
    }

    @Test
    fun detailedProductRoundTrip() {
        val dao = db.productDao()
        val product = CoreProduct(
            "p1",
            CoreVariant(id = "v1", name = "Vitamin C", price = CorePrice(1000.0, 1270.0, "HUF")),
            arrayListOf(CoreVariant(id = "v2", name = "Vitamin C 60"))
        )
        dao.insertDetailedProduct(product)
        // The main variant with its price and the variant list must come back equal.
        assertEquals(product, dao.getDetailedProduct("p1"))

        dao.deleteDetailedProduct("p1")
        assertNull(dao.getDetailedProduct("p1"))
    }

    @Test
    fun categoryNodeRoundTrip() {
        val dao = db.categoryNodeDao()
        val node = CoreCategoryNode(
            categoryId = "root",
            categoryName = "Kategóriák",
            numberOfItems = 3,
            isComparable = true,
            children = arrayListOf(CoreCategoryNode("c1", "Gyógyszerek", parentId = "root"))
        )
        dao.insertCategoryNode(node)
        // The !! fails the test if the node was not stored under its categoryId.
        val read = dao.getCategoryNode("root")!!
        assertEquals("Kategóriák", read.categoryName)
        assertEquals(3, read.numberOfItems)
        assertTrue(read.isComparable)
        assertEquals("c1", read.children?.single()?.categoryId)
        // The single child keeps its own parentId through storage.
        assertEquals("root", read.children?.single()?.parentId)

        // This DAO deletes by the whole node, not by id. Reading root afterwards gives null.
        dao.deleteCategoryNode(node)
        assertNull(dao.getCategoryNode("root"))
    }
}
