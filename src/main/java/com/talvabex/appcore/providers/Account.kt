/*
 * Holds one account's display data and builds random mock accounts whose id is a fresh UUID
 * string.
 */
package com.talvabex.appcore.providers

import java.util.UUID

data class Account(
    val id: String,
    val name: String,
    val description: String,
    val isBusiness: Boolean,
    val isSelected: Boolean
) {
    companion object {
        fun mock(): Account {
            return UUID.randomUUID().toString().let {
                // The name is the UUID's last five characters, and the description reuses that
                // name as an email-style address.
                val name = it.takeLast(5)
                Account(it, name, "$name@gmail.com", false, false)
            }
        }

        fun mockList(count: Int): List<Account> =
            ArrayList<Account>().apply {
                // A count of zero or less leaves the loop unrun and returns an empty list.
                for (x in 0 until count) {
                    add(mock())
                }
            }
    }
}
