/*
 * Builds the video call dependencies once, on first use, and shares them process-wide through this
 * singleton. One OkHttpClient backs a VideoCallApiClient, which in turn backs the CallsRepository.
 * View models come from one shared ViewModelFactory. VideoCallClient.context must be set before
 * the repository is first read.
 */
package com.norrorex.ophiuchus.videocall.di

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.norrorex.ophiuchus.videocall.VideoCallClient
import com.norrorex.ophiuchus.videocall.datasource.network.OkHttpClientFactory
import com.norrorex.ophiuchus.videocall.datasource.network.client.VideoCallApiClient
import com.norrorex.ophiuchus.videocall.datasource.repositories.CallsRepositoryImp
import com.norrorex.ophiuchus.videocall.domain.repositories.CallsRepository
import com.norrorex.ophiuchus.videocall.viewmodels.VideoCallViewModel
import com.norrorex.ophiuchus.videocall.viewmodels.ViewModelFactory
import okhttp3.OkHttpClient

internal object Injector {
    private val viewModelFactory by lazy {
        ViewModelFactory()
    }

    private val okHttpClient: OkHttpClient by lazy {
        // The context is read only on first access, so later changes to it do not reach this
        // client.
        OkHttpClientFactory(VideoCallClient.context).createOkHttpClient()
    }

    val callsRepository: CallsRepository by lazy {
        CallsRepositoryImp(
            VideoCallApiClient(okHttpClient),
        )
    }

    fun getVideoCallViewModel(owner: ViewModelStoreOwner): VideoCallViewModel {
        val viewModel =
            ViewModelProvider(owner, viewModelFactory).get(VideoCallViewModel::class.java)
        return viewModel
    }
}
