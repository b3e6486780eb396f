package com.elsavo.app.databinding

/**
 * The binding of layout dialog_download_statement; DataBinderMapperImpl binds that layout with [TextViewBinding].
 */
typealias DialogDownloadStatementBinding = TextViewBinding
