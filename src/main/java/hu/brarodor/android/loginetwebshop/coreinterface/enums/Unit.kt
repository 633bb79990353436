/*
 * Two unit constants, db and kg; CartItem.selectedUnit holds one of them or null.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.enums

enum class Unit {
    db,
    kg;
}
