/*
 * Builds VideoCallViewModel, passing it VideoCallClient, Repository and the calls repository from
 * Injector.
 */
package com.norrorex.ophiuchus.videocall.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norrorex.ophiuchus.videocall.VideoCallClient
import com.norrorex.ophiuchus.videocall.datasource.repositories.Repository
import com.norrorex.ophiuchus.videocall.di.Injector

internal class ViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches supertypes, so asking for ViewModel itself yields a
        // VideoCallViewModel; any other class reaches the exception.
        if (modelClass.isAssignableFrom(VideoCallViewModel::class.java)) {
            return VideoCallViewModel(
                VideoCallClient,
                Repository,
                Injector.callsRepository
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
