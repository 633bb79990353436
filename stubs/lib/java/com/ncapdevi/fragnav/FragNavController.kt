// A stand-in for FragNav's FragNavController (library com.ncapdevi:frag-nav), not the real one:
// no registry serves FragNav, so this keeps only what the app calls.
package com.ncapdevi.fragnav

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import java.util.Stack

/**
 * Keeps one fragment stack per tab in the container containerId of fragmentManager. Only the top
 * fragment of the current tab is attached; the others stay added but detached, so they keep their
 * state until they are popped (removed) or shown again.
 */
class FragNavController(private val fragmentManager: FragmentManager, @IdRes private val containerId: Int) {

    /**
     * Gives the number of tabs and creates the root fragment of a tab when that tab is first shown.
     */
    interface RootFragmentListener {
        val numberOfRootFragments: Int

        fun getRootFragment(index: Int): Fragment
    }

    var rootFragmentListener: RootFragmentListener? = null

    private val fragmentStacks = ArrayList<Stack<Fragment>>()
    private var currentStackIndex = 0
    private var tagCount = 0
    private var executingTransaction = false

    /**
     * A copy of the current tab's stack (bottom is the root, top is shown), so callers may pop it.
     */
    val currentStack: Stack<Fragment>?
        get() = fragmentStacks.getOrNull(currentStackIndex)?.let { stack -> Stack<Fragment>().apply { addAll(stack) } }

    val currentFrag: Fragment?
        get() = fragmentStacks.getOrNull(currentStackIndex)?.lastOrNull()

    /**
     * True when the current tab shows only its root.
     */
    val isRootFragment: Boolean
        get() = (fragmentStacks.getOrNull(currentStackIndex)?.size ?: 0) <= 1

    /**
     * Creates the tab stacks and shows the root of tab index, or, after a recreation, takes the
     * stacks back from the fragments that fragmentManager restored.
     */
    fun initialize(index: Int, savedInstanceState: Bundle?) {
        fragmentStacks.clear()
        repeat(rootFragmentListener?.numberOfRootFragments ?: 0) { fragmentStacks.add(Stack()) }

        if (restoreFromBundle(savedInstanceState)) return

        currentStackIndex = index
        val transaction = beginTransaction(null, false)
        showCurrentTop(transaction)
        commit(transaction, null)
    }

    fun pushFragment(fragment: Fragment?, transactionOptions: FragNavTransactionOptions? = null) {
        val stack = fragmentStacks.getOrNull(currentStackIndex) ?: return
        if (fragment == null) return

        val transaction = beginTransaction(transactionOptions, false)
        currentFrag?.let { transaction.detach(it) }
        transaction.add(containerId, fragment, generateTag(fragment))
        stack.push(fragment)
        commit(transaction, transactionOptions)
    }

    /**
     * Removes the top fragment of the current tab and shows the one below. At the root nothing
     * happens and false is returned.
     */
    fun popFragment(transactionOptions: FragNavTransactionOptions? = null): Boolean {
        val stack = fragmentStacks.getOrNull(currentStackIndex) ?: return false
        if (stack.size <= 1) return false

        val transaction = beginTransaction(transactionOptions, true)
        transaction.remove(stack.pop())
        transaction.attach(stack.peek())
        commit(transaction, transactionOptions)
        return true
    }

    /**
     * Detaches the current tab's top fragment and shows the top of tab index (its root is created
     * on the first visit).
     */
    fun switchTab(index: Int, transactionOptions: FragNavTransactionOptions? = null) {
        if (index == currentStackIndex && fragmentStacks[index].isNotEmpty()) return

        val transaction = beginTransaction(transactionOptions, false)
        currentFrag?.let { transaction.detach(it) }
        currentStackIndex = index
        showCurrentTop(transaction)
        commit(transaction, transactionOptions)
    }

    /**
     * Pops the current tab down to its root.
     */
    fun clearStack(transactionOptions: FragNavTransactionOptions? = null) {
        clearStack(currentStackIndex, transactionOptions)
    }

    /**
     * Pops tab index down to its root; the root is shown again only if index is the current tab.
     */
    fun clearStack(index: Int, transactionOptions: FragNavTransactionOptions?) {
        val stack = fragmentStacks[index]
        if (stack.size <= 1) return

        val transaction = beginTransaction(transactionOptions, true)
        while (stack.size > 1) {
            transaction.remove(stack.pop())
        }
        if (index == currentStackIndex) transaction.attach(stack.peek())
        commit(transaction, transactionOptions)
    }

    /**
     * Puts fragment in place of the current tab's top fragment (of its root, if only the root is
     * there).
     */
    fun replaceFragment(fragment: Fragment, transactionOptions: FragNavTransactionOptions? = null) {
        val stack = fragmentStacks.getOrNull(currentStackIndex) ?: return

        val transaction = beginTransaction(transactionOptions, false)
        if (stack.isNotEmpty()) transaction.remove(stack.pop())
        transaction.add(containerId, fragment, generateTag(fragment))
        stack.push(fragment)
        commit(transaction, transactionOptions)
    }

    /**
     * Saves the current tab and the tags of every stack; the fragments themselves are saved by
     * the fragment manager.
     */
    fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(EXTRA_CURRENT_TAB, currentStackIndex)
        outState.putInt(EXTRA_TAG_COUNT, tagCount)
        fragmentStacks.forEachIndexed { index, stack ->
            outState.putStringArrayList(EXTRA_STACK + index, ArrayList(stack.mapNotNull { it.tag }))
        }
    }

    private fun restoreFromBundle(savedInstanceState: Bundle?): Boolean {
        if (savedInstanceState == null || !savedInstanceState.containsKey(EXTRA_CURRENT_TAB)) return false

        val restoredStacks = fragmentStacks.indices.map { index ->
            val tags = savedInstanceState.getStringArrayList(EXTRA_STACK + index) ?: return false
            tags.map { tag -> fragmentManager.findFragmentByTag(tag) ?: return false }
        }
        restoredStacks.forEachIndexed { index, fragments -> fragmentStacks[index].addAll(fragments) }
        currentStackIndex = savedInstanceState.getInt(EXTRA_CURRENT_TAB)
        tagCount = savedInstanceState.getInt(EXTRA_TAG_COUNT)
        return true
    }

    private fun showCurrentTop(transaction: FragmentTransaction) {
        val stack = fragmentStacks[currentStackIndex]
        if (stack.isEmpty()) {
            val root = rootFragmentListener?.getRootFragment(currentStackIndex) ?: return
            transaction.add(containerId, root, generateTag(root))
            stack.push(root)
        } else {
            transaction.attach(stack.peek())
        }
    }

    private fun generateTag(fragment: Fragment): String = fragment.javaClass.name + ++tagCount

    /**
     * A pop runs the pop animations as enter and exit; other transactions get all four.
     */
    private fun beginTransaction(transactionOptions: FragNavTransactionOptions?, isPopping: Boolean): FragmentTransaction {
        val transaction = fragmentManager.beginTransaction()
        transactionOptions?.let {
            if (isPopping) {
                transaction.setCustomAnimations(it.popEnterAnimation, it.popExitAnimation)
            } else {
                transaction.setCustomAnimations(it.enterAnimation, it.exitAnimation, it.popEnterAnimation, it.popExitAnimation)
            }
        }
        return transaction
    }

    private fun commit(transaction: FragmentTransaction, transactionOptions: FragNavTransactionOptions?) {
        if (transactionOptions?.allowStateLoss == true) {
            transaction.commitAllowingStateLoss()
        } else {
            transaction.commit()
        }
        // Runs the transaction now, so the new top fragment is in place when the caller goes on.
        if (!executingTransaction) {
            executingTransaction = true
            try {
                fragmentManager.executePendingTransactions()
            } finally {
                executingTransaction = false
            }
        }
    }

    private companion object {
        const val EXTRA_CURRENT_TAB = "com.ncapdevi.fragnav.FragNavController:CURRENT_TAB"
        const val EXTRA_TAG_COUNT = "com.ncapdevi.fragnav.FragNavController:TAG_COUNT"
        const val EXTRA_STACK = "com.ncapdevi.fragnav.FragNavController:STACK_"
    }
}
