package hu.brarodor.android.loginetwebshop.shared.extensions

/**
 *  Megvizsgálja a stringet, hogy emailnek tünik-e
 */
fun String?.isEmail(emailRegExp: String): Boolean =
    this != null && this.matches(Regex(emailRegExp))

/**
 *  Megvizsgálja a stringet, hogy telefonszámnak tünik-e
 */
fun String?.isPhoneNumber(phoneNumberRegExp: String): Boolean =
    this != null && this.matches(Regex(phoneNumberRegExp))

/**
 *  Megvizsgálja a stringet,
 *  hogy érvényes jelszónak tünik-e
 */
fun String?.isValidPassword(passwordRegExp: String): Boolean =
    this != null && this.matches(Regex(passwordRegExp))

/**
 *  Megvizsgálja a stringet,
 *  hogy adószámnak tünik-e
 */
fun String?.isValidTaxNumber(vatNumberRegExp: String): Boolean =
    this != null && this.matches(Regex(vatNumberRegExp))
