/*
 * Closed set of stream kinds, so when over it needs no else.
 */
package com.valberix.project.media.video

sealed class StreamType {
    object Live : StreamType()

    object Record : StreamType()
}
