package com.calnovio.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.ads.manager.RemoteConfig;
import com.lib.nativeutil.StringDecoder;
import com.xxz.mfztfd.R;
import com.adsource.identity.DeviceInfo;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.telemetry.report.AdSdkController;
import app.telemetry.report.ReportOptions;
import app.util.LogUtil;
import app.access.state.AccessState;
import app.crypto.text.StringDecryptKt;

public class SettingsActivity extends Activity {
    public EditText hostInput, userInput, valueInput, hashInput, nicknameInput, emailInput;
    public TextView hashResult;
    public Spinner modeSpinner, languageSpinner, typeSpinner, countrySpinner, formatSpinner, enableSpinner, regionSpinner, presetSpinner;
    public View overlayView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nr5);

        LayoutInflater inflater = this.getLayoutInflater();
        @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.ct9, null);

        EditText input = layout.findViewById(R.id.bqy);
        // 输入密码校验，密码正确后才显示 overlayView
        if (!AccessState.isInputPass) {
            // 密码由固定前缀加当天日期组成
            overlayView = findViewById(R.id.zxs);
            overlayView.setVisibility(View.INVISIBLE);

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getString(R.string.settings_password_date_pattern), Locale.getDefault());
            String nowDate = simpleDateFormat.format(new Date());
            String debugMsg = StringDecoder.decodeString(new byte[]{}, 100) + nowDate;
            LogUtil.logDebug(StringDecoder.decodeString(new byte[]{}, 39), debugMsg);

            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setTitle(StringDecoder.decodeString(new byte[]{}, 198))
                    .setView(layout)
                    .setNegativeButton(StringDecoder.decodeString(new byte[]{}, 11), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .setPositiveButton(StringDecoder.decodeString(new byte[]{}, 105), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                Field field = dialog.getClass().getSuperclass().getDeclaredField(StringDecryptKt.decryptString(new byte[]{}, 24));
                                field.setAccessible(true);
                                field.set(dialog, false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (input.getText().toString().equals(StringDecryptKt.decryptString(new byte[]{}, 140) + nowDate)) {
                                AccessState.isInputPass = true;
                                getOverlayView(SettingsActivity.this).setVisibility(View.VISIBLE);
                                try {
                                    Field field = dialog.getClass().getSuperclass().getDeclaredField(StringDecryptKt.decryptString(new byte[]{}, 248));
                                    field.setAccessible(true);
                                    field.set(dialog, true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                dialog.dismiss();
                            } else {
                                Toast.makeText(SettingsActivity.this,
                                        StringDecoder.decodeString(new byte[]{}, 250), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
            AlertDialog dialog = builder.create();
            dialog.setCancelable(false);
            dialog.show();
        }

        hostInput = findViewById(R.id.v6h);
        hostInput.setText(DeviceInfo.getStoredValue());

        userInput = findViewById(R.id.i0u);
        userInput.setText(DeviceInfo.getUserValue());

        modeSpinner = findViewById(R.id.o3q);
        if (DeviceInfo.getLocalId().equals(StringDecryptKt.decryptString(new byte[]{}, 99))) {
            modeSpinner.setSelection(0);
        } else {
            modeSpinner.setSelection(1);
        }

        languageSpinner = findViewById(R.id.viw);
        if (DeviceInfo.getAppKeyDigest().equals(StringDecryptKt.decryptString(new byte[]{}, 9))) {
            languageSpinner.setSelection(0);
        } else {
            languageSpinner.setSelection(1);
        }

        emailInput = findViewById(R.id.wq7);
        emailInput.setText(DeviceInfo.buildUrl());

        typeSpinner = findViewById(R.id.kdt);
        if (DeviceInfo.getDeviceId3().equals(StringDecryptKt.decryptString(new byte[]{}, 16))) {
            typeSpinner.setSelection(0);
        } else {
            typeSpinner.setSelection(1);
        }

        countrySpinner = findViewById(R.id.tdl);
        if (DeviceInfo.getIdScopedValue().equals(StringDecryptKt.decryptString(new byte[]{}, 150))) {
            countrySpinner.setSelection(0);
        } else {
            countrySpinner.setSelection(1);
        }

        formatSpinner = findViewById(R.id.dlx);
        if (DeviceInfo.readStoredValue().equals(StringDecoder.decodeString(new byte[]{}, 105))) {
            formatSpinner.setSelection(0);
        } else {
            formatSpinner.setSelection(1);
        }

        valueInput = findViewById(R.id.wtp);
        valueInput.setText(DeviceInfo.getStoredSecret());

        presetSpinner = findViewById(R.id.vfa);
        presetSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                getValueInput(SettingsActivity.this).setText(String.valueOf(getPresetSpinner(SettingsActivity.this).getItemAtPosition(position)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        nicknameInput = findViewById(R.id.ga2);
        nicknameInput.setText(DeviceInfo.getImei());

        regionSpinner = findViewById(R.id.gnr);
        regionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                getNicknameInput(SettingsActivity.this).setText(String.valueOf(getRegionSpinner(SettingsActivity.this).getItemAtPosition(position)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        enableSpinner = findViewById(R.id.c29);
        if (DeviceInfo.getStoredFlag() == 1) {
            enableSpinner.setSelection(1);
            ReportOptions.Builder builder = new ReportOptions.Builder();
            builder.disableCache();
            builder.setLogEnabled(true);
            builder.disableGzip();
            ReportOptions option = builder.build();
            if (option != null) {
                logging.LogManager.getInstance().setLogEnabled(option.getLogEnabled());
            }
            AdSdkController.getInstance().setDebugFlag(option.getLogEnabled());
        } else {
            enableSpinner.setSelection(0);
        }

        findViewById(R.id.dmf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceInfo.saveCachedId(getHostInput(SettingsActivity.this).getText().toString());
                DeviceInfo.saveValue(getUserInput(SettingsActivity.this).getText().toString());
                DeviceInfo.saveDeviceToken(getModeSpinner(SettingsActivity.this).getSelectedItem().toString());
                DeviceInfo.saveInstallId(getLanguageSpinner(SettingsActivity.this).getSelectedItem().toString());
                DeviceInfo.saveIdentifier(getEmailInput(SettingsActivity.this).getText().toString());
                DeviceInfo.setSecondaryId(getTypeSpinner(SettingsActivity.this).getSelectedItem().toString());
                DeviceInfo.saveAppKey(getCountrySpinner(SettingsActivity.this).getSelectedItem().toString());
                DeviceInfo.setPrimaryId(getFormatSpinner(SettingsActivity.this).getSelectedItem().toString());
                DeviceInfo.saveSecondaryValue(getValueInput(SettingsActivity.this).getText().toString());
                DeviceInfo.saveSessionToken(getNicknameInput(SettingsActivity.this).getText().toString());
                DeviceInfo.putIntSetting(getEnableSpinner(SettingsActivity.this).getSelectedItemPosition());

                Toast.makeText(SettingsActivity.this,
                        StringDecoder.decodeString(new byte[]{}, 34), Toast.LENGTH_SHORT).show();
            }
        });

        findViewById(R.id.c8s).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        hashInput = findViewById(R.id.hkt);
        hashResult = findViewById(R.id.rp1);
        findViewById(R.id.dlv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHashResult(SettingsActivity.this).setText(RemoteConfig.getValue(getHashInput(SettingsActivity.this).getText().toString()) + "");
            }
        });

        ((TextView) findViewById(R.id.jch)).setText(DeviceInfo.getCachedDeviceId());
        ((TextView) findViewById(R.id.j91)).setText(DeviceInfo.getHashedKey());
        ((TextView) findViewById(R.id.kji)).setText(DeviceInfo.getCachedIdentifier());
        ((TextView) findViewById(R.id.a9s)).setText(DeviceInfo.fetchIdentifier());
        ((TextView) findViewById(R.id.cxn)).setText(DeviceInfo.getOrInitChannel());
        ((TextView) findViewById(R.id.f1r)).setText(DeviceInfo.getInstallId());
        ((TextView) findViewById(R.id.td4)).setText(DeviceInfo.getDeviceSerial());
        ((TextView) findViewById(R.id.tz3)).setText(DeviceInfo.getChannel());
        ((TextView) findViewById(R.id.c8x)).setText(DeviceInfo.getVersionName() + StringDecryptKt.decryptString(new byte[]{}, 34) + DeviceInfo.getVersionCode());
        ((TextView) findViewById(R.id.x_f)).setText(DeviceInfo.lookupValue(StringDecoder.decodeString(new byte[]{}, 98), StringDecoder.decodeString(new byte[]{}, 79)));

        ((TextView) findViewById(R.id.ox6)).setText(AdSdkController.getInstance().getPrimaryState() + "");
        ((TextView) findViewById(R.id.hoz)).setText(AdSdkController.getInstance().getSecondaryState() + "");

        ((TextView) findViewById(R.id.nzp)).setText(RemoteConfig.getValue(StringDecryptKt.decryptString(new byte[]{}, 153)) + "");
        ((TextView) findViewById(R.id.tw4)).setText(RemoteConfig.getValue(StringDecoder.decodeString(new byte[]{}, 84)) + "");

        ((TextView) findViewById(R.id.xys)).setText(RemoteConfig.getValue(StringDecoder.decodeString(new byte[]{}, 228)) + "");
        ((TextView) findViewById(R.id.qmu)).setText(RemoteConfig.getValue(StringDecryptKt.decryptString(new byte[]{}, 152)) + "");
        ((TextView) findViewById(R.id.ok3)).setText(RemoteConfig.getValue(StringDecoder.decodeString(new byte[]{}, 218)) + "");
        ((TextView) findViewById(R.id.gc_)).setText(RemoteConfig.getValue(StringDecoder.decodeString(new byte[]{}, 178)) + "");
        ((TextView) findViewById(R.id.icx)).setText(RemoteConfig.getValue(StringDecoder.decodeString(new byte[]{}, 77)) + "");
        ((TextView) findViewById(R.id.g10)).setText(RemoteConfig.getValue(StringDecryptKt.decryptString(new byte[]{}, 99)) + "");
        ((TextView) findViewById(R.id.gn7)).setText(RemoteConfig.getValue(StringDecryptKt.decryptString(new byte[]{}, 141)) + "");

        ((TextView) findViewById(R.id.u7n)).setText(RemoteConfig.getValue(StringDecryptKt.decryptString(new byte[]{}, 160)) + "");
        ((TextView) findViewById(R.id.ujm)).setText(RemoteConfig.getValue(StringDecryptKt.decryptString(new byte[]{}, 177)) + "");
        ((TextView) findViewById(R.id.f72)).setText(RemoteConfig.getValue(StringDecryptKt.decryptString(new byte[]{}, 145)) + "");
    }

    public static EditText getHostInput(SettingsActivity activity) {
        return activity.hostInput;
    }

    public static EditText getUserInput(SettingsActivity activity) {
        return activity.userInput;
    }

    public static Spinner getModeSpinner(SettingsActivity activity) {
        return activity.modeSpinner;
    }

    public static Spinner getLanguageSpinner(SettingsActivity activity) {
        return activity.languageSpinner;
    }

    public static EditText getEmailInput(SettingsActivity activity) {
        return activity.emailInput;
    }

    public static Spinner getTypeSpinner(SettingsActivity activity) {
        return activity.typeSpinner;
    }

    public static Spinner getCountrySpinner(SettingsActivity activity) {
        return activity.countrySpinner;
    }

    public static Spinner getFormatSpinner(SettingsActivity activity) {
        return activity.formatSpinner;
    }

    public static Spinner getRegionSpinner(SettingsActivity activity) {
        return activity.regionSpinner;
    }

    public static EditText getValueInput(SettingsActivity activity) {
        return activity.valueInput;
    }

    public static Spinner getEnableSpinner(SettingsActivity activity) {
        return activity.enableSpinner;
    }

    public static EditText getNicknameInput(SettingsActivity activity) {
        return activity.nicknameInput;
    }

    public static Spinner getPresetSpinner(SettingsActivity activity) {
        return activity.presetSpinner;
    }

    public static EditText getHashInput(SettingsActivity activity) {
        return activity.hashInput;
    }

    public static TextView getHashResult(SettingsActivity activity) {
        return activity.hashResult;
    }

    public static View getOverlayView(SettingsActivity activity) {
        return activity.overlayView;
    }

}
