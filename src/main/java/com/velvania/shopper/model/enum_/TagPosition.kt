/*
 * Two positions, hide and rich_bar; valueOf needs these exact lowercase names.
 */
package com.velvania.shopper.model.enum_

enum class TagPosition { hide, rich_bar }
