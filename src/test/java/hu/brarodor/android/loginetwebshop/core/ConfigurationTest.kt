/*
 * Both tests load the bundled JSON with ConfigurationManager.init on the application's assets. The
 * first test reads the private parsed model by reflection and walks it with checkEnums. The second
 * gathers resource names from several configuration sections and resolves each one with
 * getIdentifier.
 */
package hu.brarodor.android.loginetwebshop.core

import hu.brarodor.android.loginetwebshop.enumeration.CheckoutType
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import java.lang.reflect.Modifier

/**
 * The bundled general_config.json parses into the configuration model: every section is there,
 * every enum value is a known constant (Gson turns an unknown name into null), and the resource
 * names the screens look up exist.
 */
@RunWith(RobolectricTestRunner::class)
class ConfigurationTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun everySectionAndEnumValueIsParsed() {
        ConfigurationManager.init(context.assets)
        // The parsed model is reachable only through this private field, so it is read
        // reflectively from the ConfigurationManager object.
        val field = ConfigurationManager::class.java.getDeclaredField("remoteConfigurationModel")
        field.isAccessible = true
        val model = field.get(ConfigurationManager)
        val sections = model.javaClass.declaredFields.filter { !Modifier.isStatic(it.modifiers) }
        // Pins the number of non-static fields, so adding or removing a section in the model class
        // must change this 43.
        assertEquals(43, sections.size)
        sections.forEach { section ->
            section.isAccessible = true
            // A null section means its key is missing or misnamed in the JSON.
            assertNotNull(section.name, section.get(model))
        }
        checkEnums("config", model)
        assertEquals(CheckoutType.ONE_PAGE, ConfigurationManager.getGeneralCheckoutConfiguration().checkoutType)
    }

    @Test
    fun namedResourcesExist() {
        ConfigurationManager.init(context.assets)
        val names = ArrayList<Pair<String, String>>()
        ConfigurationManager.getBottomNavigationConfigurationModel().bottomNavigationTabs.forEach {
            names += it.iconRes to "drawable"; names += it.titleTextRes to "string"
        }
        ConfigurationManager.getHomeConfiguration().homeConfigurationItemModels
            .mapNotNull { it.homeQuickActionsModel }.flatMap { it.quickActionsConfigurationItemModels }.forEach {
                names += it.iconSrc to "drawable"; names += it.title to "string"
                names += it.backgroundColor to "color"; names += it.titleTextColor to "color"; names += it.iconColor to "color"
            }
        ConfigurationManager.getContactsConfigurationModel().contactsConfigurationItemModels.forEach {
            names += it.imageResourceId to "drawable"; names += it.textResourceId to "string"
        }
        // title is nullable in the model. The !! makes a missing profile title fail with an
        // exception instead of being skipped.
        ConfigurationManager.getProfileConfiguration().profileSectionItemModels.forEach { names += it.title!! to "string" }
        ConfigurationManager.getOrdersConfiguration().tabs.forEach { names += it.titleTextRes to "string" }
        // getIdentifier returns 0 when the app package has no resource of that type and name. The
        // message type/name identifies which entry is missing.
        names.forEach { (name, type) ->
            assertNotEquals("$type/$name", 0, context.resources.getIdentifier(name, type, context.packageName))
        }
    }

    /**
     * Recurses depth-first and builds a path such as config.section[0].field for messages. List
     * and array elements must be non-null. Map values are checked under the map's own path. For
     * any other object it walks the class and its superclasses while their names start with
     * hu.brarodor, so library and JDK fields are never entered.
     */
    private fun checkEnums(path: String, value: Any?) {
        when (value) {
            null, is String, is Number, is Boolean, is Enum<*> -> return
            is Collection<*> -> value.forEachIndexed { i, it -> assertNotNull("$path[$i]", it); checkEnums("$path[$i]", it) }
            is Array<*> -> value.forEachIndexed { i, it -> assertNotNull("$path[$i]", it); checkEnums("$path[$i]", it) }
            is Map<*, *> -> value.values.forEach { checkEnums(path, it) }
            else -> generateSequence(value.javaClass as Class<*>?) { it.superclass }
                .takeWhile { it.name.startsWith("hu.brarodor") }
                .flatMap { it.declaredFields.asSequence() }
                .filter { !Modifier.isStatic(it.modifiers) }
                .forEach { field ->
                    field.isAccessible = true
                    val fieldValue = field.get(value)
                    // Only enum-typed fields must be non-null. The names in nullableEnums are
                    // exempt wherever they occur in the tree, matched by field name alone.
                    if (field.type.isEnum && !nullableEnums.contains(field.name)) assertNotNull("$path.${field.name}", fieldValue)
                    checkEnums("$path.${field.name}", fieldValue)
                }
        }
    }

    /** Enum fields that the JSON leaves out on purpose (the product list client data filters). */
    private val nullableEnums = setOf("suggestionLogicType", "relatedProductListType", "sortBy")
}
