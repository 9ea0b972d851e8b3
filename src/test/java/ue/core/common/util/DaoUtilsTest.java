/*
 * Checks that DaoUtils returns the same DAO instance whether it is asked by class or by simple
 * class name, returns null for an unknown name, and throws CoreRuntimeException for a null
 * context.
 */
package ue.core.common.util;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import ue.core.exception.CoreRuntimeException;
import ue.core.report.dao.CustomerRankDao;
import ue.ykx.AppTestCase;

public class DaoUtilsTest extends AppTestCase {

    @Test
    public void daosAreSharedByClassAndByNameAndNeedAContext() {
        CustomerRankDao dao = DaoUtils.getInstance(RuntimeEnvironment.getApplication(), CustomerRankDao.class);

        // Getting the same instance by name shows that DAOs are kept per type rather than built on
        // each call.
        assertSame(dao, DaoUtils.getInstance(RuntimeEnvironment.getApplication(), "CustomerRankDao"));
        assertNull(DaoUtils.getInstance(RuntimeEnvironment.getApplication(), "NoSuchDao"));
        try {
            DaoUtils.getInstance(null, "CustomerRankDao");
            fail("null context accepted");
        } catch (CoreRuntimeException expected) {
        }
    }
}
