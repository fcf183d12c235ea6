/*
 * Common diffable type, so user entities can be compared against each other.
 */
package talmeno.ilokyou.entity.users

import talmeno.ilokyou.app.base.viewholder.DiffableItem

interface Item: DiffableItem<Item>
