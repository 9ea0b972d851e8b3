/*
 * Keeps one shared instance of each registered DAO class in a static map keyed by the class's
 * simple name, and hands those instances out on request. The static initializer builds every
 * instance once, when the class is first initialized, by calling each class's no-argument
 * constructor. Both getInstance overloads lead into getDaoByName. That method looks the name up
 * and, before returning a hit, points the shared instance at the caller's application context.
 * Callers never construct DAOs themselves, and every caller that asks for the same name receives
 * the same object.
 */
package ue.core.common.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import ue.core.bas.dao.AccountDao;
import ue.core.bas.dao.ActivityRecordDao;
import ue.core.bas.dao.AnnounceMessageDao;
import ue.core.bas.dao.BillCodeDao;
import ue.core.bas.dao.CustomerDao;
import ue.core.bas.dao.CustomerVisitDao;
import ue.core.bas.dao.DeleteNoticeDao;
import ue.core.bas.dao.DepartmentDao;
import ue.core.bas.dao.EnterpriseDao;
import ue.core.bas.dao.EnterpriseUserDao;
import ue.core.bas.dao.EnterpriseUserSettingDao;
import ue.core.bas.dao.GiftTypeDao;
import ue.core.bas.dao.GoodsDao;
import ue.core.bas.dao.GoodsNegotiatedPriceDao;
import ue.core.bas.dao.GoodsPriceCategoryDao;
import ue.core.bas.dao.GoodsPriceDao;
import ue.core.bas.dao.GoodsStockDao;
import ue.core.bas.dao.ImageDao;
import ue.core.bas.dao.InspectionImageDao;
import ue.core.bas.dao.NoticeDao;
import ue.core.bas.dao.NoticeExistDao;
import ue.core.bas.dao.PackagePromotionDao;
import ue.core.bas.dao.ReturnReasonDao;
import ue.core.bas.dao.RoleAppPermissionDao;
import ue.core.bas.dao.SettingDao;
import ue.core.bas.dao.SettlementDao;
import ue.core.bas.dao.SupplierDao;
import ue.core.bas.dao.TimePromotionDao;
import ue.core.bas.dao.WarehouseDao;
import ue.core.biz.dao.AccountBalanceDao;
import ue.core.biz.dao.BorrowInOutDao;
import ue.core.biz.dao.CheckStockDao;
import ue.core.biz.dao.DeliveryAccountsDao;
import ue.core.biz.dao.FeeDao;
import ue.core.biz.dao.HandOverAccountsDao;
import ue.core.biz.dao.InnerFeeDao;
import ue.core.biz.dao.InnerPreReceiptDao;
import ue.core.biz.dao.MapLocationDao;
import ue.core.biz.dao.MoveDao;
import ue.core.biz.dao.OrderDao;
import ue.core.biz.dao.OrderPlacingDao;
import ue.core.biz.dao.OweOrderReceiveDao;
import ue.core.biz.dao.PreReceiptDao;
import ue.core.biz.dao.PurchaseDao;
import ue.core.biz.dao.ReceiptDao;
import ue.core.biz.dao.TemporaryOrderDao;
import ue.core.biz.dao.UnApprovedItemDao;
import ue.core.biz.dao.VehicleSchedulingDao;
import ue.core.common.dao.BaseDao;
import ue.core.exception.CoreRuntimeException;
import ue.core.report.dao.BillingRateDao;
import ue.core.report.dao.BillingTotalDao;
import ue.core.report.dao.BrandAnalysisDao;
import ue.core.report.dao.BrandRankDao;
import ue.core.report.dao.BusinessAnalysisDao;
import ue.core.report.dao.BusinessAnalysisFinanceListDao;
import ue.core.report.dao.BusinessAnalysisSaleDetailDao;
import ue.core.report.dao.BusinessAnalysisStockListDao;
import ue.core.report.dao.BusinessAnalysisStockRateDetailListDao;
import ue.core.report.dao.CarInOutStockDao;
import ue.core.report.dao.CategoryAnalyseDao;
import ue.core.report.dao.CommissionCalculateTotalDao;
import ue.core.report.dao.ConcurrentComparisonDao;
import ue.core.report.dao.CurCapitalDao;
import ue.core.report.dao.CustomerAnalysisDao;
import ue.core.report.dao.CustomerRankDao;
import ue.core.report.dao.CustomerReceivableAndDebtReportDao;
import ue.core.report.dao.DeliveryReportDao;
import ue.core.report.dao.DynamicAnalysisDao;
import ue.core.report.dao.FactoryFeeReportDao;
import ue.core.report.dao.FeeReportDao;
import ue.core.report.dao.GoodsAnalysisDao;
import ue.core.report.dao.GoodsCategorySaleDao;
import ue.core.report.dao.GoodsSaleTotalDao;
import ue.core.report.dao.InOutStockTotalDao;
import ue.core.report.dao.InnerFeeReportDao;
import ue.core.report.dao.ManageReportDao;
import ue.core.report.dao.OverdueAccountReportDao;
import ue.core.report.dao.PreReceiptReportDao;
import ue.core.report.dao.PurchaseOrdersDao;
import ue.core.report.dao.PurchaseRateDao;
import ue.core.report.dao.ReceiptReportDao;
import ue.core.report.dao.ReceiptTotalDao;
import ue.core.report.dao.ReceivableTotalDao;
import ue.core.report.dao.ReportDao;
import ue.core.report.dao.ReturnReportDao;
import ue.core.report.dao.SaleRankDao;
import ue.core.report.dao.SaleReportDao;
import ue.core.report.dao.SaleTotalDao;
import ue.core.report.dao.SalemanAnalysisDao;
import ue.core.report.dao.SalemanRankDao;
import ue.core.report.dao.SalesReportDao;
import ue.core.report.dao.StockReportDao;
import ue.core.report.dao.TargetCompletionDao;
import ue.core.report.dao.TruckSaleReportDao;
import ue.core.sys.dao.AppDao;
import ue.core.sys.dao.AreaDao;
import ue.core.sys.dao.FeedbackDao;

/**
 * Dao工具类。
 * <p>以单例方式维护所有的Dao实例。通过{@link #getInstance}方法类获取Dao实例，使用时无需创建Dao，方便Dao的复用。
 */
public final class DaoUtils {

    /**
     * Maps a DAO class's simple name, such as "OrderDao", to its single instance. It is filled
     * only by registerDao during static initialization and only read afterwards. The package is
     * not part of the key, so two registered classes with the same simple name would collide, and
     * the later registration would replace the earlier one.
     */
    private static final Map<String, BaseDao> daoInstances = new HashMap<>();

    static {
        // Each call builds and stores one instance, and a DAO must be listed here to be found,
        // since lookups return null for any class not registered. A failure in any constructor
        // aborts this initializer, so the whole class fails to initialize and no DAO can be
        // obtained at all, not just the failing one.
        registerDao(CustomerDao.class);
        registerDao(CustomerVisitDao.class);
        registerDao(EnterpriseDao.class);
        registerDao(DepartmentDao.class);
        registerDao(EnterpriseUserDao.class);
        registerDao(AreaDao.class);
        registerDao(AppDao.class);
        registerDao(GoodsDao.class);
        registerDao(GoodsPriceDao.class);
        registerDao(GoodsNegotiatedPriceDao.class);
        registerDao(SettingDao.class);
        registerDao(SupplierDao.class);
        registerDao(TimePromotionDao.class);
        registerDao(FeeDao.class);
        registerDao(OrderDao.class);
        registerDao(PurchaseDao.class);
        registerDao(ReceiptDao.class);
        registerDao(ReportDao.class);

        registerDao(SaleTotalDao.class);
        registerDao(BrandRankDao.class);
        registerDao(SaleRankDao.class);
        registerDao(CustomerRankDao.class);
        registerDao(SalemanRankDao.class);

        registerDao(FeedbackDao.class);

        registerDao(WarehouseDao.class);

        registerDao(EnterpriseUserSettingDao.class);

        registerDao(SaleReportDao.class);
        registerDao(ReceiptReportDao.class);
        registerDao(StockReportDao.class);
        registerDao(ReturnReportDao.class);
        registerDao(ConcurrentComparisonDao.class);
        registerDao(TargetCompletionDao.class);
        registerDao(CustomerReceivableAndDebtReportDao.class);
        registerDao(CarInOutStockDao.class);
        registerDao(BillingRateDao.class);

        registerDao(ImageDao.class);

        registerDao(UnApprovedItemDao.class);

        registerDao(AnnounceMessageDao.class);

        registerDao(FeeReportDao.class);

        registerDao(InspectionImageDao.class);

        registerDao(BillingTotalDao.class);
        registerDao(ReceivableTotalDao.class);
        registerDao(ReceiptTotalDao.class);
        registerDao(OverdueAccountReportDao.class);
        registerDao(TruckSaleReportDao.class);

        registerDao(HandOverAccountsDao.class);
        registerDao(ManageReportDao.class);
        registerDao(PackagePromotionDao.class);
        registerDao(SettlementDao.class);
        registerDao(PreReceiptDao.class);
        registerDao(MoveDao.class);
        registerDao(FactoryFeeReportDao.class);
        registerDao(InnerFeeReportDao.class);

        registerDao(ReturnReasonDao.class);
        registerDao(GoodsPriceCategoryDao.class);
        registerDao(AccountBalanceDao.class);
        registerDao(PurchaseRateDao.class);
        registerDao(PreReceiptReportDao.class);
        registerDao(GoodsSaleTotalDao.class);
        registerDao(CustomerAnalysisDao.class);
        registerDao(GoodsStockDao.class);
        registerDao(MapLocationDao.class);
        registerDao(GoodsCategorySaleDao.class);
        registerDao(CheckStockDao.class);

        registerDao(RoleAppPermissionDao.class);
        registerDao(OweOrderReceiveDao.class);
        registerDao(InnerFeeDao.class);
        registerDao(AccountDao.class);

        registerDao(BillCodeDao.class);

        registerDao(TemporaryOrderDao.class);
        registerDao(CommissionCalculateTotalDao.class);
        registerDao(GiftTypeDao.class);
        registerDao(VehicleSchedulingDao.class);
        registerDao(DeliveryReportDao.class);

        registerDao(DeliveryAccountsDao.class);

        registerDao(OrderPlacingDao.class);
        registerDao(InOutStockTotalDao.class);

        registerDao(InnerPreReceiptDao.class);

        registerDao(CategoryAnalyseDao.class);
        registerDao(CurCapitalDao.class);

        registerDao(NoticeDao.class);
        registerDao(SalesReportDao.class);

        registerDao(BorrowInOutDao.class);

        registerDao(BrandAnalysisDao.class);
        registerDao(GoodsAnalysisDao.class);
        registerDao(SalemanAnalysisDao.class);

        registerDao(NoticeExistDao.class);
        registerDao(DeleteNoticeDao.class);
        registerDao(ActivityRecordDao.class);
        registerDao(BusinessAnalysisDao.class);
        registerDao(BusinessAnalysisSaleDetailDao.class);
        registerDao(BusinessAnalysisFinanceListDao.class);
        registerDao(BusinessAnalysisStockListDao.class);
        registerDao(BusinessAnalysisStockRateDetailListDao.class);
        registerDao(PurchaseOrdersDao.class);

        registerDao(DynamicAnalysisDao.class);
    }

    /**
     * Private so the class is used only through its static methods.
     */
    private DaoUtils() {

    }

    /**
     * 获取Dao实例。
     *
     * @param context 用来获取Application级Context
     */
    public static <T extends BaseDao> T getInstance(Context context, Class<T> daoClass) {
        // Rejected here because getSimpleName below would otherwise throw a NullPointerException
        // instead of CoreRuntimeException.
        if (daoClass == null) {
            throw new CoreRuntimeException("Dao class is null.");
        }
        // The lookup uses only the simple name, so an unregistered class yields null. Because the
        // key ignores the package, the cast holds only when daoClass is the registered class
        // itself. For a different class that shares its simple name, the caller would get a
        // ClassCastException where the result is assigned.
        return (T) getDaoByName(context, daoClass.getSimpleName());
    }

    /**
     * 获取Dao实例。
     *
     * @param context 用来获取Application级Context
     */
    public static BaseDao getInstance(Context context, String daoName) {
        // The name must match a registered class's simple name exactly and case-sensitively:
        // "OrderDao" finds the instance, while "ue.core.biz.dao.OrderDao" or "orderDao" returns
        // null.
        if (daoName == null) {
            throw new CoreRuntimeException("Dao class name is null.");
        }
        return getDaoByName(context, daoName);
    }

    /**
     * Shared end of both getInstance overloads; it returns null for an unknown name rather than
     * throwing.
     */
    private static BaseDao getDaoByName(Context context, String daoName) {
        // Checked before the lookup, so a null context is rejected even when the name is unknown.
        if (context == null) {
            throw new CoreRuntimeException("Context is null.");
        }
        BaseDao dao = daoInstances.get(daoName);
        if (dao != null) {
            // The instance is shared by every caller, so each lookup overwrites its context.
            // Passing the application-wide context keeps the shared, long-lived object from
            // holding whatever shorter-lived context, such as an activity, the caller passed in.
            dao.setContext(context.getApplicationContext());
        }
        return dao;
    }

    /**
     * Creates one instance by reflection, so each registered class needs an accessible no-argument
     * constructor; this runs only from the static initializer.
     */
    private static void registerDao(Class<? extends BaseDao> daoClass) {
        String simpleName = daoClass.getSimpleName();
        BaseDao dao;
        try {
            // Class.newInstance throws for an abstract class, for a missing or inaccessible
            // no-argument constructor, or with any exception raised by the constructor itself.
            dao = daoClass.newInstance();
        } catch (Exception e) {
            // Wrapping the failure in the unchecked CoreRuntimeException lets it leave the static
            // initializer, which cannot throw checked exceptions.
            throw new CoreRuntimeException(e);
        }
        daoInstances.put(simpleName, dao);
    }
}
