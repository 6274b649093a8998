/*
 * Gives the library's rounded corners transformation for Picasso a local name.
 */
package com.talrezo.utils

typealias RoundedCornersTransformation = jp.wasabeef.picasso.transformations.RoundedCornersTransformation
