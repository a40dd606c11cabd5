package app.db;

import com.brabezo.www.app.video.brief.Video;
import com.brabezo.www.app.video.download.FileDownload;
import com.brabezo.www.app.video.release.UploadFile;
import com.brabezo.www.other.greendao.FileDownloadDao;
import com.brabezo.www.other.greendao.UploadFileDao;
import com.brabezo.www.other.greendao.VideoDao;

import java.util.Map;

public class DaoSession extends f.b.b.c_2 {
    public final f.b.b.j.a_2 videoConfig;
    public final f.b.b.j.a_2 fileDownloadConfig;
    public final f.b.b.j.a_2 uploadFileConfig;

    public final VideoDao videoDao;
    public final FileDownloadDao fileDownloadDao;
    public final UploadFileDao uploadFileDao;

    public DaoSession(f.b.b.h.a_2 db, f.b.b.i.d_2 identityScopeType, Map<Class<? extends f.b.b.a_2<?, ?>>, f.b.b.j.a_2> daoConfigMap) {
        super(db);

        videoConfig = daoConfigMap.get(VideoDao.class).clone();
        videoConfig.a(identityScopeType);

        fileDownloadConfig = daoConfigMap.get(FileDownloadDao.class).clone();
        fileDownloadConfig.a(identityScopeType);

        uploadFileConfig = daoConfigMap.get(UploadFileDao.class).clone();
        uploadFileConfig.a(identityScopeType);

        videoDao = new VideoDao(videoConfig, this);
        fileDownloadDao = new FileDownloadDao(fileDownloadConfig, this);
        uploadFileDao = new UploadFileDao(uploadFileConfig, this);

        a(Video.class, videoDao);
        a(FileDownload.class, fileDownloadDao);
        a(UploadFile.class, uploadFileDao);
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
