/*
 * Wraps suspend network calls in coroutines on viewModelScope, so subclasses get results or error
 * callbacks without handling exceptions themselves. Each launch method starts a Main-dispatcher
 * coroutine and hands the work to a safe-call method, which catches exceptions and returns null in
 * their place. BaseResponse results are unwrapped to their data, and non-success responses and
 * errors are reported through IApiErrorCallback.
 */
package com.tordarex.watch.aqgs2.network

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tordarex.watch.aqgs2.network.error.ERROR
import com.tordarex.watch.aqgs2.network.error.ExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

open class BaseViewModel : ViewModel() {

    /**
     * The caller's errorBlock receives the code and message that ExceptionHandler derives from any
     * exception thrown by responseBlock. The outer catch only prints whatever still escapes
     * safeApiCall.
     */
    fun launchUI(errorBlock: (Int, String) -> Unit, responseBlock: suspend () -> Unit) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                safeApiCall(errorBlock, responseBlock)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun launchUI1(errorBlock: (Int, String) -> Unit, responseBlock: suspend () -> Unit) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // If the single retry inside safeApiCall1 also throws, the exception reaches this
                // catch and is only printed, so errorBlock is never invoked on this path.
                safeApiCall1(errorBlock, responseBlock)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    suspend fun <T> safeApiCall(
        errorBlock: suspend (Int, String) -> Unit,
        responseBlock: suspend () -> T?
    ): T? {
        return try {
            responseBlock()
        } catch (e: Exception) {
            try {
                e.printStackTrace()
                // Exceptions thrown by the handler or by errorBlock itself are swallowed by the
                // inner catch, so the caller still gets null.
                val info = ExceptionHandler.handleException(e)
                errorBlock(info.errCode, info.errMsg)
                null
            }catch (e1: Exception){
                e1.printStackTrace()
                null
            }
        }
    }

    /**
     * On failure the request is retried once; errorBlock is not called.
     */
    suspend fun <T> safeApiCall1(
        errorBlock: suspend (Int, String) -> Unit,
        responseBlock: suspend () -> T?
    ): T? {
        return try {
            responseBlock()
        } catch (e: Exception) {
                e.printStackTrace()
                responseBlock()
        }
    }


    /**
     * 直接回调响应体data结果，不需判断成功失败
     */
    fun <T> launchUIWithResult(
        responseBlock: suspend () -> BaseResponse<T>?,
        errorCall: IApiErrorCallback?,
        successBlock: ((T?) -> Unit)
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            // successBlock runs even when the call failed or timed out, and it receives null in
            // that case.
            val result = safeApiCallWithResult(errorCall, responseBlock)
            successBlock(result)
        }
    }

    /**
     * 直接返回响应体data结果，不需判断成功失败
     */
    suspend fun <T> safeApiCallWithResult(
        errorCall: IApiErrorCallback?,
        responseBlock: suspend () -> BaseResponse<T>?
    ): T? {
        return try {
            val response = withContext(Dispatchers.IO) {
                // Going past 60000 ms throws a timeout exception, which the catch below turns into
                // null without calling errorCall.
                withTimeout(60000) {
                    responseBlock()
                }
            }
            return if (null == response) {
                null
            } else if (response.success) {
                response.data
            } else {
                errorCall?.onError(response.status, response.message)
                response.data
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    fun <T> launchFlow(
        errorCall: IApiErrorCallback? = null,
        requestCall: suspend () -> BaseResponse<T>?,
        showLoading: ((Boolean) -> Unit)? = null,
        successBlock: ((T?) -> Unit)
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = requestFlow({ errorCode, errMsg ->
                if (ERROR.UNLOGIN.code == errorCode) {
                    errorCall?.onLoginFail(errorCode, errMsg)
                } else {
                    errorCall?.onError(errorCode, errMsg)
                }
            }, requestCall, showLoading)
            // This runs whatever the outcome, so successBlock must handle a null result.
            successBlock(result)
        }
    }
}
