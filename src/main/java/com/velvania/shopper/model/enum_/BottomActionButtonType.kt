/*
 * One constant, pageUpOnly; valueOf matches only that exact lowercase name.
 */
package com.velvania.shopper.model.enum_

enum class BottomActionButtonType { pageUpOnly }
