/*
 * Saves and reads two string settings in one private SharedPreferences file; each getter and saver
 * pair shares a key and reaches the file through getSP.
 */
package br.com.elbevan.www.quenojo.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SPManager {

    private static final String PREF = "pref";

    private static final String PREF_CLASSIFICACAO = "classificacao_salvo";

    private static final String PREF_ACEITE = "aceite_salvo";



    public static SharedPreferences getSP(Context context) {

        return context.getSharedPreferences(

                PREF,

                Context.MODE_PRIVATE

        );

    }


    public static String getClassificacaoSalvo(Context context) {

        // Returns an empty string, not null, when no value has been saved yet.
        return getSP(context).getString(PREF_CLASSIFICACAO, "");

    }

    public static void salvaNovoClassificacao(Context context, String classificacao) {

        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // following read sees the new value.
        getSP(context).edit().putString(PREF_CLASSIFICACAO, classificacao).apply();

    }


    public static String getAceiteSalvo(Context context) {

        return getSP(context).getString(PREF_ACEITE, "");

    }

    public static void salvaNovoAceite(Context context, String aceite) {

        getSP(context).edit().putString(PREF_ACEITE, aceite).apply();

    }

}
