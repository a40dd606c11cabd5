/*
 * Holds one DAO per table for a single greenDAO session, each built from the session's own copy of
 * the master's config. The copy matters because the identity scope lives on the config: without
 * it, sessions would share cached entities. Each config must be cloned and given its scope before
 * the DAO is built from it. registerDao then maps each entity class to its DAO, so session-level
 * calls such as insert(entity) reach the right table.
 */
package app.db;

import com.brabezo.www.app.video.brief.Video;
import com.brabezo.www.app.video.download.FileDownload;
import com.brabezo.www.app.video.release.UploadFile;
import com.brabezo.www.other.greendao.FileDownloadDao;
import com.brabezo.www.other.greendao.UploadFileDao;
import com.brabezo.www.other.greendao.VideoDao;

import java.util.Map;

public class DaoSession extends org.greenrobot.greendao.AbstractDaoSession {
    public final org.greenrobot.greendao.internal.DaoConfig videoConfig;
    public final org.greenrobot.greendao.internal.DaoConfig fileDownloadConfig;
    public final org.greenrobot.greendao.internal.DaoConfig uploadFileConfig;

    public final VideoDao videoDao;
    public final FileDownloadDao fileDownloadDao;
    public final UploadFileDao uploadFileDao;

    public DaoSession(org.greenrobot.greendao.database.Database db, org.greenrobot.greendao.identityscope.IdentityScopeType identityScopeType, Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>, org.greenrobot.greendao.internal.DaoConfig> daoConfigMap) {
        super(db);

        // If DaoMaster did not register this DAO class, get returns null and the clone call
        // throws.
        videoConfig = daoConfigMap.get(VideoDao.class).clone();
        videoConfig.initIdentityScope(identityScopeType);

        fileDownloadConfig = daoConfigMap.get(FileDownloadDao.class).clone();
        fileDownloadConfig.initIdentityScope(identityScopeType);

        uploadFileConfig = daoConfigMap.get(UploadFileDao.class).clone();
        uploadFileConfig.initIdentityScope(identityScopeType);

        videoDao = new VideoDao(videoConfig, this);
        fileDownloadDao = new FileDownloadDao(fileDownloadConfig, this);
        uploadFileDao = new UploadFileDao(uploadFileConfig, this);

        registerDao(Video.class, videoDao);
        registerDao(FileDownload.class, fileDownloadDao);
        registerDao(UploadFile.class, uploadFileDao);
    }

    public FileDownloadDao getFileDownloadDao() {
        return fileDownloadDao;
    }

    public UploadFileDao getUploadFileDao() {
        return uploadFileDao;
    }

    public VideoDao getVideoDao() {
        return videoDao;
    }
}
