/*
 * Subclasses FileProvider with no changes, so all file-sharing behavior is inherited.
 */
package com.valberix.project.profile.version

import androidx.core.content.FileProvider

class UpdateFileProvider : FileProvider()
