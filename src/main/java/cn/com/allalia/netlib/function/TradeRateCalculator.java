/*
 * Estimates how many hands can be opened long and short, and the margin for a given quantity, from
 * funds, price and the trade rate table. calcTradeRate takes the rate table from TradeRateUtil,
 * requesting it through TradeRequestManager.reqRate when none is loaded. It then maps the table
 * through computeRate on the emitting thread and delivers the CalcTradeRateBean to the callback on
 * the Android main thread. computeRate sums the product's rate rows by fare type, then divides
 * funds by price, contract trade unit and the summed ratios.
 */
package cn.com.allalia.netlib.function;

import android.util.Log;

import cn.com.allalia.netlib.app.GoldContract;
import cn.com.allalia.netlib.bean.CalcTradeRateBean;
import cn.com.allalia.netlib.entity.trade.rsp.TradeRateEntity;
import cn.com.allalia.netlib.exception.ServerException;
import cn.com.allalia.netlib.function.observer.CalcRateObserver;
import cn.com.allalia.netlib.function.observer.TradeRateObserver;
import cn.com.allalia.netlib.prefs.DoubleParser;
import cn.com.allalia.netlib.prefs.NumberFormatUtil;
import cn.com.allalia.netlib.prefs.TradeRateUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TradeRateCalculator {
    private static CalcTradeRateBean computeRate(TradeRateEntity rateEntity, String prodCode,
                                                 String oFunds, String oPrice, String oMargin) {
        // A blank bean, not null, is returned when price is zero, rates are missing, or any step
        // throws.
        CalcTradeRateBean result = new CalcTradeRateBean();
        try {
            double funds = DoubleParser.parseDouble(oFunds);
            double price = DoubleParser.parseDouble(oPrice);
            // Returning early on a zero price keeps price out of the hand divisions below.
            if (price == 0 || rateEntity == null || rateEntity.htm_fare_info == null) {
                return result;
            }
            double margin = 0.00;
            double margin_sl = 0.00;
            double margin_103 = 0.00;
            List<TradeRateEntity.HtmFareInfoBean> fareInfoEnt = rateEntity.htm_fare_info;
            for (TradeRateEntity.HtmFareInfoBean infoBean : fareInfoEnt) {
                // prodCode is dereferenced, so a null product code throws and the catch returns
                // the blank result; rows with the same product and fare type are added together,
                // not overwritten.
                if (prodCode.equals(infoBean.prod_code)) {
                    if ("103".equals(infoBean.fare_type)) {
                        margin_103 += DoubleParser.parseDouble(infoBean.fare_value);
                        Log.d("tradeRate103", String.valueOf(margin_103));
                    }
                    if ("105".equals(infoBean.fare_type)) {
                        margin += DoubleParser.parseDouble(infoBean.fare_value);
                    }
                    if ("125".equals(infoBean.fare_type)) {
                        margin_sl += DoubleParser.parseDouble(infoBean.fare_value);
                    }
                }
            }
            // Only the 105 and 125 sums are reported as ratios; the 103 sum is added to each of
            // them in the hand and margin formulas below.
            result.marginRatioMore = margin;
            result.marginRatioEmpty = margin_sl;
            // 做空
            GoldContract contract = GoldContract.fromLabel(prodCode);
            // The int cast truncates toward zero. Example: funds 10000, price 400, tradeUnit 1,
            // 125 sum 0.10 and 103 sum 0.02 give 10000 / (400 × 0.12) = 208.33, so 208 hands; if
            // both sums are 0 the quotient is Infinity and the cast yields Integer.MAX_VALUE.
            int emptyHands = (int) (funds / (price * contract.tradeUnit * (margin_sl+margin_103)));
            // oMargin acts as a quantity multiplier: price 400, summed ratio 0.12, oMargin 5 and
            // tradeUnit 1 give 240.0, which formatTwoDecimals then formats; the four-argument
            // reqCalcTradeRate passes "0", so the result is 0.
            double emptyMargin = price * (margin_103+margin_sl) * DoubleParser.parseDouble(oMargin) * contract.tradeUnit;
            // 做多
            int moreHands = (int) (funds / (price * contract.tradeUnit * (margin+margin_103)));
            double moreMargin = price * (margin_103+margin) * DoubleParser.parseDouble(oMargin) * contract.tradeUnit;
            // 赋值
            result.openEmptyHand = emptyHands + "";
            result.openEmptyPrice = NumberFormatUtil.formatTwoDecimals(emptyMargin);
            result.openMoreHand = moreHands + "";
            result.openMorePrice = NumberFormatUtil.formatTwoDecimals(moreMargin);
            // Only Ag(T+D) gets exchange unit 2 and a measure unit 1000 times its trade unit;
            // every other product gets 1 and its trade unit.
            result.exchUnit = "Ag(T+D)".equals(prodCode) ? 2 : 1;
            result.measureUnit = "Ag(T+D)".equals(prodCode) ? contract.tradeUnit * 1000 : contract.tradeUnit;
            Log.d("tradeRate103",String.valueOf(margin_103));
        } catch (Exception er) {
            // return whatever has been filled in so far
        }
        return result;
    }

    public static Disposable calcTradeRate(final String prodCode, final String oFunds,
                                           final String oPrice, final String oMargin,
                                           CalcRateObserver<CalcTradeRateBean> callback) {
        return Observable.create(new ObservableOnSubscribe<TradeRateEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<TradeRateEntity> emitter) throws Exception {
                // Runs on an io thread because of subscribeOn below; a loaded table is emitted at
                // once, otherwise the rates are requested first.
                if (TradeRateUtil.loadTradeRate() == null) {
                    TradeRequestManager.getInstance().reqRate(new TradeRateObserver<TradeRateEntity>() {
                        @Override
                        public void loadSucceeded(TradeRateEntity response) {
                            // Emits the table TradeRateUtil returns now, not the response object
                            // passed in.
                            emitter.onNext(TradeRateUtil.loadTradeRate());
                        }

                        @Override
                        public void loadFailed(ServerException e) {
                            emitter.onError(e);
                        }

                        @Override
                        public void onError(Throwable e) {
                            emitter.onError(e);
                        }
                    });
                } else {
                    emitter.onNext(TradeRateUtil.loadTradeRate());
                }
            }
        }).subscribeOn(Schedulers.io())
                .flatMap(new Function<TradeRateEntity, ObservableSource<CalcTradeRateBean>>() {
                    @Override
                    public ObservableSource<CalcTradeRateBean> apply(TradeRateEntity tradeRateEntity) throws Exception {
                        // computeRate catches its own exceptions, so errors reach the callback
                        // only through the rate request path.
                        return Observable.just(computeRate(tradeRateEntity, prodCode, oFunds, oPrice, oMargin));

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callback);

    }
}
