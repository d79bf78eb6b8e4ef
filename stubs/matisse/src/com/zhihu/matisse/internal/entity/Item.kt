// Stand-in for Matisse's Item (com.zhihu.matisse.internal.entity): one chosen piece of media.
package com.zhihu.matisse.internal.entity

import android.net.Uri

class Item(val contentUri: Uri, val size: Long)
