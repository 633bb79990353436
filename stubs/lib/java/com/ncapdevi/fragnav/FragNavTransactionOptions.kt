// A stand-in for FragNav's FragNavTransactionOptions (library com.ncapdevi:frag-nav), not the real
// one: no registry serves FragNav, so this keeps only what the app calls.
package com.ncapdevi.fragnav

import androidx.annotation.AnimRes

/**
 * Options for one FragNavController transaction: the four custom animations and whether the
 * commit may lose state.
 */
class FragNavTransactionOptions private constructor(builder: Builder) {
    @AnimRes val enterAnimation = builder.enterAnimation
    @AnimRes val exitAnimation = builder.exitAnimation
    @AnimRes val popEnterAnimation = builder.popEnterAnimation
    @AnimRes val popExitAnimation = builder.popExitAnimation
    val allowStateLoss = builder.allowStateLoss

    class Builder {
        internal var enterAnimation = 0
        internal var exitAnimation = 0
        internal var popEnterAnimation = 0
        internal var popExitAnimation = 0
        internal var allowStateLoss = false

        fun customAnimations(@AnimRes enterAnimation: Int, @AnimRes exitAnimation: Int,
                             @AnimRes popEnterAnimation: Int, @AnimRes popExitAnimation: Int): Builder {
            this.enterAnimation = enterAnimation
            this.exitAnimation = exitAnimation
            this.popEnterAnimation = popEnterAnimation
            this.popExitAnimation = popExitAnimation
            return this
        }

        fun allowStateLoss(allow: Boolean): Builder {
            allowStateLoss = allow
            return this
        }

        fun build(): FragNavTransactionOptions = FragNavTransactionOptions(this)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
