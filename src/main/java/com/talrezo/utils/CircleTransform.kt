/*
 * Gives the library's circular crop transformation for Picasso a local name.
 */
package com.talrezo.utils

typealias CircleTransform = jp.wasabeef.picasso.transformations.CropCircleTransformation
