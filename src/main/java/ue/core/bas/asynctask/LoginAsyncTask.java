/*
 * Logs a user in by sending the user name and password through EnterpriseUserDao.login, and
 * returns that name's enterprise accounts in a LoginAsyncTaskResult. doInBackground forwards to
 * login, which turns every exception into a status code.
 */
package ue.core.bas.asynctask;

import android.content.Context;

import org.apache.http.HttpException;

import ue.core.bas.asynctask.result.LoginAsyncTaskResult;
import ue.core.bas.dao.EnterpriseUserDao;
import ue.core.common.asynctask.BaseAsyncTask;
import ue.core.common.util.LogUtils;
import ue.core.exception.DbException;

/**
 * 登录：取该用户名的各企业账号。状态0成功，100用户名或密码错误，2数据错误。
 */
public class LoginAsyncTask extends BaseAsyncTask {

    /**
     * 服务器拒绝用户名或密码时的HTTP状态。
     */
    private static final int HTTP_UNAUTHORIZED = 401;

    private String userName;
    private String password;

    public LoginAsyncTask(Context context, String userName, String password) {
        super(context);
        this.userName = userName;
        this.password = password;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return login((Void[]) params);
    }

    protected LoginAsyncTaskResult login(Void... params) {
        try {
            return new LoginAsyncTaskResult(getDao(EnterpriseUserDao.class).login(userName, password));
        } catch (DbException e) {
            LogUtils.e("Encountered a db error when logging in.", e);
            return new LoginAsyncTaskResult(2);
        } catch (HttpException e) {
            LogUtils.e("Encountered a network error when logging in.", e);
            // Only a 401 is remapped. A rejection of the credentials therefore gives 100, while a
            // 500, for example, passes through unchanged as 500.
            int status = getHttpErrorStatus(e);
            return new LoginAsyncTaskResult(status == HTTP_UNAUTHORIZED ? 100 : status);
        } catch (Exception e) {
            LogUtils.e("Encountered an unknown error when logging in.", e);
            // Any other exception, including a runtime one, is reported as status 1.
            return new LoginAsyncTaskResult(1);
        }
    }
}
