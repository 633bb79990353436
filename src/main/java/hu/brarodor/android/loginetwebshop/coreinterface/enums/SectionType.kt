/*
 * Four section kinds: description, parameterList, media and downloadables.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.enums

enum class SectionType {
    description,
    parameterList,
    media,
    downloadables;
}
