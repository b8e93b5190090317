// Stand-in for the Firestore instance, holding its client as k.
package com.google.firebase.firestore

import firestorecore.QueryClient

class FirebaseFirestore(@JvmField val k: QueryClient)
