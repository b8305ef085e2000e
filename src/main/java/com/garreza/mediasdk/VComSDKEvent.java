package com.garreza.mediasdk;

/**
 * Callbacks of the VCom media SDK, delivered on the main thread to the sink set with
 * VComMediaSDK.SetSDKEvent. Error codes are 0 on success.
 */
public interface VComSDKEvent {

    void OnLoginSystem(String userCode, int errorCode, int param);

    void OnDisconnect(int errorCode);

    void OnServerKickout(int errorCode);

    /**
     * result 1 answers a join request.
     */
    void OnConferenceResult(int result, String conferenceId, int errorCode);

    /**
     * state 1 means the user entered the conference; other states mean it left.
     */
    void OnConferenceUser(String userCode, int state, String extra);

    void OnNetworkReportsEvent(String lpUserCode, int iNetworkStatus, int iUploadBitrate, int iDownloadBitrate,
                               int iUploadLostRate, int iDownloadLostRate, String lpParam);

    void OnAIAbilityEvent(int iAbilityId, int iEventType, String lpParam);

    void OnMediaFileControlEvent(int iMediaFileId, int iEventType, int iParam, String lpParam);

    void OnMediaResourceResult(String lpResourceGuid, int iErrorCode, int iResourceType, String lpBusinessParam,
                               String lpMd5, String lpUserData);

    void OnPullStreamEvent(int iStreamId, int iEventType, String lpParam);

    void OnPushStreamEvent(int iStreamId, int iEventType, String lpParam);

    void OnQueueEvent(int iQueueId, int iEventType, String lpParam);

    void OnReceiveMessage(String lpUserCode, int iMsgType, String lpMessage);

    void OnRecordResult(String lpUserCode, int iRecordId, int iErrorCode, String lpFileName, int iFileLength,
                        int iDuration, String lpMD5, String lpBusinessParam);

    void OnSDKCommEvent(int iEventType, int iParam1, int iParam2, String lpParam);

    void OnSendFileStatus(int iFileId, int iStatus, int iErrorCode, String lpFileName, int iSent, int iTotal,
                          String lpParam);

    void OnSendMessage(int iMsgId, int iErrorCode);

    void OnSnapShotResult(String lpUserCode, int iChannelIndex, int iErrorCode, String lpFileName,
                          String lpBusinessParam, String lpExtParam);

    void OnTranscodeStatus(int iTaskId, int iStatus, int iCode, String lpInput, int iParam, String lpOutput,
                           String lpParam);

    void OnVideoCallEvent(int iEventType, int iParam, String lpParam);

    void onWhiteboardEvent(int iBoardId, int iEventType, int iParam, String lpParam);
}
