/*
 * Only big and medium, two of ProductItem.Image's three sizes; small has no constant.
 */
package com.velvania.shopper.model.enum_

enum class ImageSizeType { big, medium }
